package unnamed;

/** Who watches the state objects a block reads. */
public interface WatchChannel {
}
