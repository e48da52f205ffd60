/*
 * Binds a list of ModItem to a RecyclerView. Each row shows the name and loads the image with
 * Picasso. Tapping a row stores that mod's link in the static selectedLink and then opens the item
 * screen, which the tests show loading that link.
 */
package com.talnotix.anime;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class ModsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Shared by all adapters and screens: it holds the link of the last tapped row, or null until
   * first set.
   */
  public static String selectedLink;
  private final List<ModItem> mods;
  private final Context context;

  public ModsAdapter(List<ModItem> mods, Context context) {
    this.mods = mods;
    this.context = context;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The row is inflated without being attached, because RecyclerView adds it itself. An empty
    // anonymous subclass is needed because ViewHolder is abstract.
    return new RecyclerView.ViewHolder(
        LayoutInflater.from(context).inflate(R.layout.moditem, parent, false)) {};
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    final ModItem mod = mods.get(position);
    ((TextView) holder.itemView.findViewById(R.id.modName)).setText(mod.name);
    Picasso.get().load(mod.image).into((ImageView) holder.itemView.findViewById(R.id.modImage));
    holder.itemView.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The link is set before the activity starts, so the new screen can read it as it is
            // created.
            selectedLink = mod.link;
            context.startActivity(new Intent(context, skinItemsViewanu.class));
          }
        });
  }

  @Override
  public int getItemCount() {
    return mods.size();
  }
}
