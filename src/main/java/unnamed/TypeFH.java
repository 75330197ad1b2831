/*
 * Package-private holder of thirteen float fields with no methods; all start at zero.
 */
package unnamed;

class TypeFH
{
		float dF, dH, d,  d1, d2, d3;
		float l,  l1, l2, l3;
		float alfa, p, a;
}
