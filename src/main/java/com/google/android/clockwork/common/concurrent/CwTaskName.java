package com.google.android.clockwork.common.concurrent;

/**
 * The name a task is recorded under: a label, and for tasks that carry no name of their own the
 * class of the wrapped task as well, e.g. "Unnamed/com.example.Task".
 */
public final class CwTaskName {
    private final String name;
    private final Class<?> taskClass;
    /** The label alone, without the task class. */
    public final String value;

    public CwTaskName(String name) {
        this(name, null);
    }

    public CwTaskName(String name, Class<?> taskClass) {
        this.name = name;
        this.taskClass = taskClass;
        this.value = name;
    }

    /** A name nested under a parent: the two labels joined by a slash, e.g. "Parent/Child". */
    public CwTaskName(CwTaskName parent, CwTaskName child) {
        this(parent.value + "/" + child.value);
    }

    @Override
    public final String toString() {
        return taskClass == null ? name : name + "/" + taskClass.getName();
    }
}
