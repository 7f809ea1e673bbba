// Stand-in for FML's cpw.mods.fml.common.eventhandler.EventPriority: handler order, first to last.
package cpw.mods.fml.common.eventhandler;

public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
