/*
 * Each method receives the start value, the target and the start velocity, and answers for a play
 * time or for the whole motion.
 */
package unnamed;

/**
 * Motion of every dimension of an AnimVector; times in nanoseconds.
 */
public interface VectorSpec {
   AnimVector valueAt(long playTime, AnimVector initial, AnimVector target, AnimVector velocity);

   long duration(AnimVector initial, AnimVector target, AnimVector velocity);

   AnimVector velocityAt(long playTime, AnimVector initial, AnimVector target, AnimVector velocity);

   AnimVector endVelocity(AnimVector initial, AnimVector target, AnimVector velocity);
}
