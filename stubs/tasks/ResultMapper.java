// Stand-in for the Function interface of Google's datatransport event store.
package tasks;

public interface ResultMapper {
    Object apply(Object input);
}
