package unnamed;

/** Told when the state it watches (a setting, the screen state) changes; it reads the new state itself. */
public interface AmbientListener {
  void onChanged();
}
