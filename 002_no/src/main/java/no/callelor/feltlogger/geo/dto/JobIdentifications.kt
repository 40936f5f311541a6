package no.callelor.feltlogger.geo.dto

/*
* This data class helps with ids of the job
* */
data class JobIdentifications(val orgNum:String,
                              val orderId :String)
