// Stand-in for Groupie's groupiex Kotlin extensions (com.xwray.groupie.groupiex): `adapter += group`.
package com.xwray.groupie.groupiex

import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter

operator fun GroupAdapter<*>.plusAssign(element: Group) = this.add(element)
