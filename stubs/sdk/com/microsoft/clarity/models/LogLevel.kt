// Stand-in for Microsoft Clarity's LogLevel (com.microsoft.clarity.models), which no registry serves.
package com.microsoft.clarity.models

enum class LogLevel { None }
