// Stand-in for Bukkit's ConsoleCommandSender: the server's console.
package org.bukkit.command;

public class ConsoleCommandSender extends CommandSender {
    public ConsoleCommandSender() { super("console"); }
}
