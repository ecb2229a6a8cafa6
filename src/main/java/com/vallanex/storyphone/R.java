package com.vallanex.storyphone;

public final class R {
}
