#!/bin/bash
# regenerate the list of classes on the class path (dependencies + unpacked AAR classes) for $WT
cd $WT && mvn -B -q -o dependency:build-classpath -Dmdep.outputFile=target/cp.txt >/dev/null 2>&1
python3 - <<'PY'
import zipfile,os
WT=os.environ['WT']
cp=open(WT+'/target/cp.txt').read().strip().split(':')
names=set()
for j in cp:
    if j.endswith('.jar') and os.path.exists(j):
        for n in zipfile.ZipFile(j).namelist():
            if n.endswith('.class'): names.add(n[:-6].replace('/','.').replace('$','.'))
for d,_,fs in [w for a in ('main','support') for w in os.walk(WT+'/target/aar/'+a)]:
    for f in fs:
        if f=='classes.jar':
            for n in zipfile.ZipFile(os.path.join(d,f)).namelist():
                if n.endswith('.class'): names.add(n[:-6].replace('/','.').replace('$','.'))
open(WT+'/target/extclasses.txt','w').write('\n'.join(sorted(names)))
PY
