// Stand-in for Minecraft's server play-connection handler under Fabric's intermediary name:
// field_14140 is the player on that connection.
package net.minecraft;

public class class_3244 {
    public class_3222 field_14140;

    public class_3244(class_3222 player) {
        field_14140 = player;
    }
}
