/*
 * Width and height pair; height copies witdh only at construction.
 */
package com.welravel.netutil.module

class ImageSizeBean {
    var witdh: Int? = 0
    var height: Int? = witdh

}
