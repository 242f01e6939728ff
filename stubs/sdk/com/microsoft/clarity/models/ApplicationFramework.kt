// Stand-in for Microsoft Clarity's ApplicationFramework (com.microsoft.clarity.models).
package com.microsoft.clarity.models

enum class ApplicationFramework { Native }
