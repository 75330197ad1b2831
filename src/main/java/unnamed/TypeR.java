/*
 * Package-private holder of five float fields with no methods; all start at zero.
 */
package unnamed;

class TypeR
{
		float bD;
		float d, d1;
		float l, r;
}
