/*
 * Gives the FloatSpec for each vector index, which AnimationsSpec asks for dimension by dimension.
 */
package unnamed;

public interface FloatSpecs {
   FloatSpec get(int index);
}
