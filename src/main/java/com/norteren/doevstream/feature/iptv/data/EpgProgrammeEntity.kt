package com.norteren.doevstream.feature.iptv.data

/**
 * A guide programme as the XMLTV import writes it: the same row as [ProgrammeEntity], which both
 * the importer and the programme queries use.
 */
typealias EpgProgrammeEntity = ProgrammeEntity
