/*
 * Package-private holder of eleven float fields with no methods; all start at zero.
 */
package unnamed;

class TypeP
{
		float d, d1, d2, d3;
		float bL, l, l1, l2;
		float p, a;
}
