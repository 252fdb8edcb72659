/*
 * Holds one task tile as four strings (color, txtColor, text and image), each set and read as
 * given; none is parsed or checked here, so each stays null until its setter runs.
 */
package com.landavex.Step3.Models;

/**
 * One task tile.
 */
public class Model_adapter_tasks {

    private String color;
    private String txtColor;
    private String text;
    private String image;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getTxtColor() {
        return txtColor;
    }

    public void setTxtColor(String txtColor) {
        this.txtColor = txtColor;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

}
