/*
 * Lists the categories a user can give a saved place. Each has a numeric categoryId in steps of
 * ten, from 0 for PIN to 230 for COUPLE. getIconId maps each category to an icon id in Icons.
 * Parcels store a category by ordinal, so the categoryId values and the declaration order are two
 * separate numberings.
 */
package com.selridex.app.persistence;

import ids.Icons;

import com.google.gson.annotations.SerializedName;

public enum SavedPlaceCategory {
    PIN(0),
    HOME(10),
    WORK(20),
    PARK(30),
    RESTAURANT(40),
    COFFEE(50),
    COCKTAIL(60),
    GYM(70),
    FOOTBALL(80),
    TENNIS(90),
    SWIMMING(100),
    SHOPPING_BASKET(110),
    SHOPPING_CART(120),
    T_SHIRT(130),
    MUSIC(140),
    CINEMA(150),
    MUSEUM(160),
    AIRPORT(170),
    BUS_STOP(180),
    TRAIN(190),
    HEART(200),
    FEMALE(210),
    MALE(220),
    COUPLE(230);

    /**
     * categoryId differs from the ordinal: COFFEE has ordinal 5 but categoryId 50. Code that reads
     * parcels must use the ordinal.
     */
    @SerializedName("categoryId")
    public final int categoryId;

    SavedPlaceCategory(int categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Every constant has its own case. The default branch, which returns the pin icon, is reached
     * only by a constant added without a case. A null category throws NullPointerException,
     * because switching on an enum dereferences it.
     */
    public static int getIconId(SavedPlaceCategory category) {
        switch (category) {
            case PIN:
                return Icons.pin;
            case HOME:
                return Icons.home;
            case WORK:
                return Icons.work;
            case PARK:
                return Icons.park;
            case RESTAURANT:
                return Icons.restaurant;
            case COFFEE:
                return Icons.coffee;
            case COCKTAIL:
                return Icons.cocktail;
            case GYM:
                return Icons.gym;
            case FOOTBALL:
                return Icons.football;
            case TENNIS:
                return Icons.tennis;
            case SWIMMING:
                return Icons.swimming;
            case SHOPPING_BASKET:
                return Icons.shopping_basket;
            case SHOPPING_CART:
                return Icons.shopping_cart;
            case T_SHIRT:
                return Icons.tshirt;
            case MUSIC:
                return Icons.music;
            case CINEMA:
                return Icons.cinema;
            case MUSEUM:
                return Icons.museum;
            case AIRPORT:
                return Icons.airport;
            case BUS_STOP:
                return Icons.bus_stop;
            case TRAIN:
                return Icons.train;
            case HEART:
                return Icons.heart;
            case FEMALE:
                return Icons.female;
            case MALE:
                return Icons.male;
            case COUPLE:
                return Icons.couple;
            default:
                return Icons.pin;
        }
    }
}
