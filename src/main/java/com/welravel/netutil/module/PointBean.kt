/*
 * Coordinate pair; y copies x only at construction, both 0.
 */
package com.welravel.netutil.module

class PointBean {
    var x: Int? = 0
    var y: Int? = x

}
