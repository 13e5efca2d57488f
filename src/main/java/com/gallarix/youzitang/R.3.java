package com.gallarix.youzitang;

public final class R {
}
