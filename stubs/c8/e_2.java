// Stand-in for Firebase components' ComponentFactory: a(container) makes a component.
package c8;

public interface e_2 {
    Object a(c_2 container);
}
