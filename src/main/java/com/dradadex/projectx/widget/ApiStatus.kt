package com.dradadex.projectx.widget

//sealed class = enum + data class + object
sealed class ApiStatus() {
    //sealed class -> class -> 結尾帶()
    data class Success<out T>(val data: T): ApiStatus()//out泛型只能讀不能寫 <T>
    //class也有data class、object
    data class Failed(val exception: Exception): ApiStatus()
}
