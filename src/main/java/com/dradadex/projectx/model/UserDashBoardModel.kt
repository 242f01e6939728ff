/*
 * Groups the dashboard payload: entrance lists, tasks, banners, a register promote image string
 * and task progress, each nullable.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * entrances and mainEntrances share the UserDashBoardEntrance type but come from separate JSON
 * keys; userTaskProgress reads task_progress.
 */
data class UserDashBoardModel (
    @SerializedName("entrances")
    val entrances: ArrayList<UserDashBoardEntrance>?,
    @SerializedName("tasks")
    val tasks:ArrayList<UserDashBoardTask>?,
    @SerializedName("banners")
    val banners: ArrayList<UserDashBoardBanner>?,
    @SerializedName("register_promote_image")
    val registerPromoteImage:String?,
    @SerializedName("main_entrances")
    val mainEntrances:ArrayList<UserDashBoardEntrance>?,
    @SerializedName("task_progress")
    val userTaskProgress: UserTaskProgress?
)
