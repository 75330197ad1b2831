/*
 * Package-private holder of eight float fields with no methods; all start at zero.
 */
package unnamed;

class TypeABT
{
		float bD;
		float d, d1, d2, d3;
		float l, l1, l2, l3;
}
