// Stand-in for Bukkit's Sign: a copy of a block's lines, written back by update().
package org.bukkit.block;

public class Sign {
    private final String[] block;
    private final String[] lines;

    public Sign(String[] block) {
        this.block = block;
        this.lines = block.clone();
    }

    public String getLine(int index) { return lines[index]; }

    public String[] getLines() { return lines; }

    public void setLine(int index, String line) { lines[index] = line; }

    public void update() { System.arraycopy(lines, 0, block, 0, lines.length); }
}
