package com.welravel.pixdaddy.base.contract

/**
 * @Description EDIT INFORMATION
 *
 */
class _UserInfoModify(
        var headImage: String,         //头像地址
        var clipPath: String         //裁剪地址
)
