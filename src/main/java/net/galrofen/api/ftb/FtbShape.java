package net.galrofen.api.ftb;

/**
 * A quest's shape in FTB Quests; written in lower case.
 */
public enum FtbShape {
    DIAMOND,
    GEAR
}
