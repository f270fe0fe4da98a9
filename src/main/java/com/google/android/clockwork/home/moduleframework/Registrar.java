/*
 * Keeps, for each UI mode, a list of handlers sorted from highest to lowest priority, alongside a
 * matching list of priorities used to find insertion points. Handlers are added per mode or for
 * every mode, read back per mode, and main button presses walk the list until one handler consumes
 * them.
 */
package com.google.android.clockwork.home.moduleframework;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.home.common.uimode.UiMode;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

/**
 * Simple structure to store handlers by UI mode in order of priority.
 */
public final class Registrar {
  /**
   * Each handler list is created together with, and stays index-aligned to, the priority list for
   * the same mode.
   */
  private final EnumMap<UiMode, List<Object>> handlerMap = new EnumMap<>(UiMode.class);
  private final EnumMap<UiMode, List<Integer>> prioritiesMap = new EnumMap<>(UiMode.class);

  public Registrar() {}

  /** Same as {@link #Registrar()}. */
  public Registrar(byte unused) {
    this();
  }

  /** Same as {@link #Registrar()}. */
  public Registrar(char unused) {
    this();
  }

  /** Registers the handler with the given priority for every UI mode. */
  public void registerHandler(int priority, Object handler) {
    for (UiMode uiMode : UiMode.values()) {
      registerHandler(uiMode, handler, priority);
    }
  }

  public void registerHandler(UiMode uiMode, Object handler, int priority) {
    List<Object> handlerList = handlerMap.get(uiMode);
    List<Integer> priorityList = prioritiesMap.get(uiMode);
    int index;

    if (handlerList == null) {
      handlerList = new ArrayList<>();
      priorityList = new ArrayList<>();
      handlerMap.put(uiMode, handlerList);
      prioritiesMap.put(uiMode, priorityList);
    }

    for (index = 0; index < handlerList.size(); index++) {
      // Stops only at a strictly lower priority, so ties keep registration order: with priorities
      // [10, 5, 5], adding 7 inserts at index 1 and adding 5 appends at index 3.
      if (priority > priorityList.get(index)) {
        break;
      }
    }

    handlerList.add(index, handler);
    priorityList.add(index, priority);
  }

  public List getHandlers(UiMode uiMode) {
    List<Object> handlerList = handlerMap.get(uiMode);
    // Creates empty lists in both maps so a later registerHandler finds them paired; the stored
    // list itself is returned.
    if (handlerList == null) {
      handlerList = new ArrayList<>();
      handlerMap.put(uiMode, handlerList);
      prioritiesMap.put(uiMode, new ArrayList<Integer>());
    }
    return handlerList;
  }

  /** Return true if the key press is consumed. */
  public boolean handleMainButtonPress(UiMode uiMode) {
    CalendarFilter.logD("KeyHandlerRegistry", "handleMainButtonPress, uiMode[%s]", uiMode.name());
    for (Object handler : getHandlers(uiMode)) {
      // Every handler here must be a KeyEventHandler or the cast fails.
      if (((KeyEventHandler) handler).handleMainButtonPress(uiMode)) {
        return true;
      }
    }
    return false;
  }
}
