/*
 * Integer ids for animation resources used in screen transitions. push_bottom_in and
 * push_bottom_out get their values in the static block rather than at declaration. Because of
 * that, unlike the other fields, they are not compile-time constants.
 */
package com.brirabex.gamewrap;

/**
 * Animation resource ids.
 */
public final class AnimRes {
    public static final int fadein = 2130968576;
    public static final int fadeout = 2130968577;
    public static final int push_bottom_in;
    public static final int push_bottom_out;
    public static final int push_left_in = 2130968580;
    public static final int push_left_out = 2130968581;
    public static final int push_right_in = 2130968582;
    public static final int push_right_out = 2130968583;
    public static final int push_top_in = 2130968584;
    public static final int push_top_out = 2130968585;
    public static final int rotation = 2130968586;

    static {
        push_bottom_in = 2130968578;
        push_bottom_out = 2130968579;
    }
}
