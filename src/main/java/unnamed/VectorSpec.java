package unnamed;

/**
 * register: the value at a play time (nanos); merge: the duration; feed: the velocity at a play
 * time; prune: the velocity at the end.
 */
public interface VectorSpec {
   AnimVector register(long time, AnimVector initial, AnimVector target, AnimVector velocity);

   long merge(AnimVector initial, AnimVector target, AnimVector velocity);

   AnimVector feed(long time, AnimVector initial, AnimVector target, AnimVector velocity);

   AnimVector prune(AnimVector initial, AnimVector target, AnimVector velocity);
}
