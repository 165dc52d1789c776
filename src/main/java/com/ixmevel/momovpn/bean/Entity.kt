package com.ixmevel.momovpn.bean

/**
 * 通用返回实体类
 * @param T result的数据类型
 * @property code  响应码
 * @property result      响应数据,bean类
 * @property message    响应信息
 */
data class Entity<T>(
    val code: Int,
    val message: String,
    val result: T,
)
