// Stand-in for the outside QuMi offer-wall SDK, which can't be had here:
// the callback through which the points service reports a balance.
package com.newqm.sdkoffer;

public interface QuMiNotifier {

	void getUpdatePoints(int points);

	void getUpdatePointsFailed(String error);
}
