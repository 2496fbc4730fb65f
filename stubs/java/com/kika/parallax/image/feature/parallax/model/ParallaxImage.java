package com.kika.parallax.image.feature.parallax.model;

/** Stand-in for the parallax renderer's image model (a renderer, not rebuilt): only the type is used. */
public class ParallaxImage {
}
