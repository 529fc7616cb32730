// Stand-in for LWJGL's Mouse: a device the host sets (buttons, wheel, position) with the event queue the game reads.
// Host rule: positions are in screen (GUI) coordinates, y growing downwards, as the screens receive them.
package org.lwjgl.input;

import java.util.ArrayDeque;

public final class Mouse {
    private static final boolean[] buttons = new boolean[8];
    // Each queued event: button (-1 for none), state (1 pressed), wheel, x, y.
    private static final ArrayDeque<int[]> events = new ArrayDeque<>();
    private static int[] current = {-1, 0, 0, 0, 0};
    private static int x, y, dWheel;

    private Mouse() {
    }

    /** Host: presses or releases a button and queues the event. */
    public static void setButton(int button, boolean down) {
        buttons[button] = down;
        events.add(new int[]{button, down ? 1 : 0, 0, x, y});
    }

    /** Host: moves the pointer (no event is queued). */
    public static void setPosition(int newX, int newY) {
        x = newX;
        y = newY;
    }

    /** Host: turns the wheel (positive is up) and queues the event. */
    public static void scroll(int amount) {
        dWheel += amount;
        events.add(new int[]{-1, 0, amount, x, y});
    }

    /** Host: releases every button and drops pending events and wheel turns. */
    public static void reset() {
        java.util.Arrays.fill(buttons, false);
        events.clear();
        current = new int[]{-1, 0, 0, x, y};
        dWheel = 0;
    }

    public static boolean isButtonDown(int button) {
        return button >= 0 && button < buttons.length && buttons[button];
    }

    public static int getX() {
        return x;
    }

    public static int getY() {
        return y;
    }

    public static boolean next() {
        int[] e = events.poll();
        if (e == null) return false;
        current = e;
        return true;
    }

    public static int getEventButton() {
        return current[0];
    }

    public static boolean getEventButtonState() {
        return current[1] != 0;
    }

    public static int getEventDWheel() {
        return current[2];
    }

    public static int getEventX() {
        return current[3];
    }

    public static int getEventY() {
        return current[4];
    }
}
