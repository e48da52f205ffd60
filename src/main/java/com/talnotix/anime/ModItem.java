/*
 * Holds a mod's name, image and link, each fixed once set.
 */
package com.talnotix.anime;

public class ModItem {
  final String name;
  final String image;
  final String link;

  public ModItem(String name, String image, String link) {
    this.name = name;
    this.image = image;
    this.link = link;
  }
}
