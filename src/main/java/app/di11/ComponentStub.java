/*
 * Empty instance passed to AppComponent.newComponentBinder; it carries no state.
 */
package app.di11;

public class ComponentStub {
}
