/*
 * Holds one offer-wall tile as a plain bean: a name string and two ints, image and background,
 * each set and read as given with nothing checked or derived.
 */
package com.landavex.Step3.Models;

/**
 * One offer-wall tile: its name and drawables.
 */
public class Model_adapter_offer_walls {

    private String name;
    /**
     * Both ints read 0 until their setters run, and that can't be told apart from a set 0.
     */
    private int image;
    private int background;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public int getBackground() {
        return background;
    }

    public void setBackground(int background) {
        this.background = background;
    }

}
