// Stand-in for Bukkit's Block.
package org.bukkit.block;

public class Block {
    private final String[] lines = {"", "", "", ""};

    public Sign getState() { return new Sign(lines); }
}
