package com.app.haitiandictionary.model

/** The contents of assets/q.json: the quotes, and their authors by id. */
class QuoteList(val quotes: List<QuoteEntry>, val authors: List<AuthorEntry>)

/**
 * authorId matches the id of one AuthorEntry in authors.
 */
class QuoteEntry(val text: String, val authorId: String)

class AuthorEntry(val id: String, val name: String)
