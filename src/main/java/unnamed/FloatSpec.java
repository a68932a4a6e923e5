/*
 * A single-dimension motion, queried for value, velocity and duration from the same initial,
 * target and starting velocity.
 */
package unnamed;

/**
 * One dimension's motion; times in nanoseconds.
 */
public interface FloatSpec {
   float value(long playTime, float initial, float target, float velocity);

   float velocity(long playTime, float initial, float target, float velocity);

   long duration(float initial, float target, float velocity);
}
