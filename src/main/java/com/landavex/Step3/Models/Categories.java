package com.landavex.Step3.Models;

/**
 * One "categoriesList" entry of the old earn page; the same keys as an offer's category.
 */
public class Categories extends com.landavex.Step3.AllOffersNewEarnPageModel.Category {

}
