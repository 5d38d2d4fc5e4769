/*
 * Gives Gson a concrete class for a top-level JSON array of transaction items.
 */
package com.zalratro.sana.user.model.payment

class TransactionsResponse : ArrayList<TransactionsResponseItem>()
