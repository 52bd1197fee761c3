// Stand-in for Bukkit's Player: an operator has every permission.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {
    private final PlayerInventory inventory = new PlayerInventory();
    private boolean op;

    public Player(String name) { super(name); }

    /**
     * Ignores the permission and is true only for operators, unlike Bukkit's per-permission
     * checks.
     */
    public boolean hasPermission(String permission) { return op; }

    public void setOp(boolean op) { this.op = op; }

    public PlayerInventory getInventory() { return inventory; }

    public void updateInventory() {
    }
}
