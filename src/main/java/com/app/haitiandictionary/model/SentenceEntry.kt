package com.app.haitiandictionary.model

/** One row of sentenseList: an English sentence, its Haitian translation and its category. */
class SentenceEntry(val id: String?, val english: String?, val haitian: String?, val category: String?)
