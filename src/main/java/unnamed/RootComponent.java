package unnamed;

/** Entry point of the assistant root component: hands out the component that injects receivers. */
public interface RootComponent {
    ComponentHandle getComponent();
}
