/*
 * Maps a CDR Person to the result's PersonModel, keeping only its nationality.
 */
package com.welrora.adapters.kyc

import com.welrora.scanners.config.orca.cdr.Person
import com.welrora.scanners.config.orca.kyc.model.PersonModel

class PersonModelMapperImpl {

    fun map(person: Person): PersonModel = PersonModel(person.nationality)
}
