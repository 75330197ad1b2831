/*
 * Package-private holder of seven float fields with no methods; all start at zero.
 */
package unnamed;

class TypeCE
{
		float bD;
		float d, d1, d2;
		float l, l1, l2;
}
