// Stand-in for Cutter's GradleSide: the build side a member is kept for.
package ru.justagod.cutter;

public enum GradleSide {
    CLIENT
}
