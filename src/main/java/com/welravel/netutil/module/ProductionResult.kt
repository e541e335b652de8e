/*
 * Production id, game resource address and game id, all nullable.
 */
package com.welravel.netutil.module

class ProductionResult {
    var productionId: String? = ""
    var gameResourceUrl: String? = ""
    var gameId: String? = ""

}
